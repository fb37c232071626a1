package am.widget.a.a;

/**
 * Stand-in for the tab-click listener of the GradientTabStrip view library, which no registry
 * serves: the calls MainActivity implements.
 */
public interface d {
    /** A tab that was not selected was clicked. */
    void a(int position);

    /** The selected tab was clicked again. */
    void b(int position);

    /** A tab was double clicked (the stand-in never reports this). */
    void c(int position);
}
