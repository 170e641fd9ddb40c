package app.movie.core.base;

/**
 * Common parent of the screen contracts.
 */
public interface BaseView {
}
