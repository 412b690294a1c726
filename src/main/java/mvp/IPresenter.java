package mvp;

/**
 * What a screen needs from its presenter: the base activities and fragments call finish() when
 * they are destroyed.
 */
public interface IPresenter {

    /**
     * Drops subscriptions and references; the presenter is not used afterwards.
     */
    void finish();
}
