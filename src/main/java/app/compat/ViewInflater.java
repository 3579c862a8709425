/*
 * Builds AppCompat widgets through factory methods and loads other views by class name through
 * reflection. createView resolves a name, with an optional prefix, to a View subclass. It caches
 * that class's (Context, AttributeSet) constructor in a shared static map and instantiates it with
 * the instance's constructorArgs array.
 */
package app.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torrarex.realPlayerMobile.R;

import java.lang.reflect.Constructor;

public class ViewInflater {

    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};

    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {android.R.attr.accessibilityHeading};

    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {android.R.attr.accessibilityPaneTitle};

    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {android.R.attr.screenReaderFocusable};

    /**
     * Prefixes that createView can prepend: "android.widget." plus "TextView" names
     * android.widget.TextView.
     */
    public static final String[] sClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Static, so shared by every instance; keyed by the name without its prefix and holding the
     * constructor found for it.
     */
    public static final androidx.collection.SimpleArrayMap CONSTRUCTOR_CACHE = new androidx.collection.SimpleArrayMap();

    public final Object[] constructorArgs = new Object[2];


    public androidx.appcompat.widget.AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.AppCompatTextView(context, attrs);
    }


    public androidx.appcompat.widget.AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.AppCompatButton(context, attrs, R.attr.buttonStyle);
    }


    public androidx.appcompat.widget.AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.AppCompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }


    public androidx.appcompat.widget.AppCompatImageView createImageView(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.AppCompatImageView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        androidx.collection.SimpleArrayMap constructors = CONSTRUCTOR_CACHE;
        // A cache hit skips class loading entirely, and the prefix argument then has no effect.
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructors.getOrDefault(name, null);

        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's a real class

                ClassLoader classLoader = context.getClassLoader();
                String fullName = prefix != null
                        ? (prefix + name)
                        : name;
                // With initialize false the class is loaded without running its static
                // initializers; asSubclass throws ClassCastException for a class that is not a
                // View, and the catch turns that into null.
                Class<? extends View> clazz = Class.forName(fullName, false, classLoader)
                        .asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                constructors.put(name, constructor);
            }
            constructor.setAccessible(true);
            // setAccessible runs on every call, cached or not, and the two constructorArgs slots
            // are passed as the Context and the AttributeSet.
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // The class could not be loaded or instantiated
            return null;
        }
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attrs) {
        return new AppCompatSpinner(context, attrs);
    }

}
