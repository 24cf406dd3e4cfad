package uz.nisd.beeline_internet.interfaces;

/**
 * A row's tap, reported by its adapter position.
 */
public interface Interface {
    void onItemClick(int position);
}
