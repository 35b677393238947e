/*
 * Shows the activity_demo_edit layout and closes itself when the btnCancel view is tapped.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

public class DemoEditActivity extends AppCompatActivity {

    public static void start() {

        Intent intent = new Intent(App.context, DemoEditActivity.class);
        // setFlags replaces all flags, which on this fresh intent leaves only NEW_TASK, so the
        // start from App.context works outside an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_edit);
        TextView textView = findViewById(R.id.btnCancel);
        // Finishing the activity is the only action this screen wires up.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
