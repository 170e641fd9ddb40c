/*
 * Shows text as a short toast on the application context, so MoiveApplication must already have
 * been created.
 */
package app.movie.core.util;

import android.widget.Toast;

import com.bestrie.aa.MoiveApplication;

public final class ToastUtils {

    public static void show(CharSequence text){
        Toast.makeText(MoiveApplication.getInstance().getContext(),text,Toast.LENGTH_SHORT).show();
    }
}
