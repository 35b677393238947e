/*
 * Handles clicks on the demo cards in the main screen. sendViewClick starts this service with a
 * "viewId" extra. A single click on either demo card broadcasts MainActivity.actionDemoUpdate, and
 * the design action opens DemoEditActivity.
 */
package com.example.raccoon.dialogwidget.widget.service.click;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.DemoEditActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.service.WidgetClickService;

import unnamed.Logger;

public class DemoClickManager extends WidgetClickService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    public static void sendViewClick(int id){
        Intent intent =new Intent(App.context,DemoClickManager.class);
        intent.putExtra("viewId",id);
        App.context.startService(intent);
    }

    @Override
    public void onSingleClick(Intent intent) {
        if(intent!=null){
            // If "viewId" is missing it reads as 0, which matches neither demo card, so no
            // broadcast is sent.
            int id =intent.getIntExtra("viewId",0);
            Logger.instance.log(id);
            if(id==R.id.act_main__cardDemo || id==R.id.act_main__card_app_textView){
                Intent broadcast = new Intent();
                // Broadcasts "ACTION_DEMO_UPDATE" with no extras, so receivers must
                // register exactly that string.
                sendBroadcast(broadcast.setAction(MainActivity.actionDemoUpdate));
            }
        }
    }

    @Override
    public void openDesignActivity(Intent intent) {
        // A null intent is ignored, so the editor opens only for a real click delivery.
        if(intent!=null){
            //进入编辑窗口
            DemoEditActivity.start();
        }
    }
}
