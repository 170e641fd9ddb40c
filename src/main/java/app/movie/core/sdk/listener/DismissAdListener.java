/*
 * Single-method callback fired when an ad is dismissed.
 */
package app.movie.core.sdk.listener;

public interface DismissAdListener {

    void onAdDismiss();
}
