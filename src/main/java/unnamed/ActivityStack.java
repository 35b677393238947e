/*
 * Keeps one shared static list of activities and finishes every entry whose runtime class name
 * exactly equals the given fully qualified name.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack{

    public static List<Activity> activities = new ArrayList<>(20);

    public static void finishByClassName(String className){
        // Entries are not removed here, and several instances of the same class are all finished.
        for(Activity activity:activities){
            if(activity.getClass().getName().equals(className)){
                Logger.instance.log("finish:"+className);
                activity.finish();
            }
        }
    }

}
