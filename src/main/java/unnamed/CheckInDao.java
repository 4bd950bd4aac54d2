package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface CheckInDao {
    @Query("select * from check_in_item order by sort, create_time")
    List<CheckInItem> findAllItem();

    /**
     * 进行中的打卡项
     */
    @Query("select * from check_in_item where status = 0 order by sort, create_time")
    List<CheckInItem> findAllItemFilter();

    @Query("select * from check_in_item order by sort, create_time")
    ArrayList<CheckInItem> getAllItems();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateItems(List<CheckInItem> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveItems(List<CheckInItem> items);

    @Query("select * from check_in_item where uid = :uid")
    CheckInItem findByUid(String uid);

    @Query("select * from check_in_log where guid = :guid")
    List<CheckInLog> findLogByGuid(String guid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CheckInItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<CheckInItem> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLog(CheckInLog log);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLogs(List<CheckInLog> logs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(CheckInItem item);

    @androidx.room.Update
    void update(CheckInItem item);

    @Query("update check_in_item set title = :title where uid = :uid")
    void updateTitle(String uid, String title);

    @androidx.room.Delete
    void delete(CheckInItem item);

    @androidx.room.Delete
    void deleteItem(CheckInItem item);

    /** The logs of the item with this uid. */
    @Query("delete from check_in_log where guid = :uid")
    void deleteByUid(String uid);

    @Query("delete from check_in_log where guid = :guid")
    void deleteLogByGuid(String guid);

    @Query("delete from check_in_item")
    void clearItems();

    @Query("delete from check_in_log")
    void clearLogs();
}
