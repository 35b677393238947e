/*
 * Sets a view's visibility through the transition visibility call where it can.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewVisibilityCompat extends ViewCompatBase{
    public static boolean transitionSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void setViewVisibility(View view, int visibility){
        // On API 28 exactly, the base class handles the view instead.
        if(Build.VERSION.SDK_INT == 28){
            super.setViewVisibility(view,visibility);
            return;
        }
        if(transitionSupported){
            try{
                view.setTransitionVisibility(visibility);
            }catch(NoSuchMethodError e){
                // The static flag stays cleared, so later calls on other versions skip the view
                // entirely.
                transitionSupported = false;
            }
        }
    }
}
