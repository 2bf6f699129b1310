package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX AppCompat's Toolbar: the platform's Toolbar under the AppCompat name, so
 * layouts and AppCompatActivity.setSupportActionBar can use it.
 */
public class Toolbar extends android.widget.Toolbar {

    /**
     * Lacks AppCompat's one- and three-argument constructors.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
