package base;

/**
 * Base of every model (and model contract) in the MVP layer. BasePresenter.finish() calls
 * finish() on its model.
 */
public interface BaseModel2 {

    /**
     * Releases what the model holds; it is not used afterwards.
     */
    void finish();
}
