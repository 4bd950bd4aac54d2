/*
 * Room DAO declaration for the rss table; RssDaoImpl runs the same SQL by hand.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.List;

/**
 * The stored entries of the RSS widgets, newest first.
 */
@Dao
public interface RssDao {
    @Query("select * from rss where serial_id=? order by pub_date_time desc")
    List<RssEntity> getBySerialId(String serialId);

    @Query("delete from rss where serial_id=?")
    void deleteBySerialId(String serialId);

    @Insert
    void insertAll(List<RssEntity> list);
}
