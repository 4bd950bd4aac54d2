package unnamed;

import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;

import java.util.ArrayList;

/**
 * Data access for sentence categories.
 */
public abstract class CategoryDao {

    /** Inserts the category, or replaces the row with the same id. */
    public abstract void save(CategoryEntity category);

    public abstract void deleteById(String id);

    /** Every category, oldest first, with the number of its sentences. */
    public abstract ArrayList<SentenceCategoryDto> getAllWithCount();

    public abstract CategoryEntity getById(String id);

    public abstract ArrayList<CategoryEntity> getAll();
}
