/*
 * Checks the camera screen opened from a batch column. It must list one radio button per camera
 * bound to that batch, and switch the player's stream url to the chosen camera's node id. The loop
 * finishes the activity and repeats the whole visit, so a second opening is covered as well.
 */
package com.obderel.module_iot.activity.lookcamera;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.IOTMainActivity;

import org.junit.Test;

import cn.jzvd.JzvdStd;

public class LookCameraActivityTest extends IotTestCase {

    @Test
    public void eachCameraOfTheBatchPlaysItsOwnStream() throws Exception {
        paidUser();
        bind("1", "HK20190001", "1号舍环控", "11");
        bind("0", "SX20190001", "1号舍东", "11");
        bind("0", "SX20190002", "1号舍西", "11");
        IOTMainActivity home = openIot();
        RecyclerView columns = home.findViewById(R.id.device_info_recycler_view);
        // Farm 5's batches 11 and 12; column 0 is batch 11, which holds both cameras and the
        // controller.
        idleUntil(() -> columns.getChildCount() == 2);

        // a second visit too: the buttons' view ids then no longer start at 1
        for (int visit = 0; visit < 2; visit++) {
            click(columns.getChildAt(0).findViewById(R.id.camera_tv));
            LookCameraActivity activity = startNext(LookCameraActivity.class);
            RadioGroup buttons = activity.findViewById(R.id.video_btn_rg);
            // Two buttons for the two cameras; the controller bound to the same batch gets none.
            idleUntil(() -> buttons.getChildCount() == 2);
            JzvdStd player = activity.findViewById(R.id.jz_video);
            assertEquals("1号舍东", ((RadioButton) buttons.getChildAt(0)).getText().toString());
            // The first camera plays as soon as the screen opens, before any button is clicked.
            assertEquals("http://live.farm-iot.example/hls/SX20190001.m3u8", player.jzDataSource.getCurrentUrl());

            // Switching away and back checks that each button maps to its own stream, not only the
            // first switch.
            buttons.getChildAt(1).performClick();
            assertEquals("http://live.farm-iot.example/hls/SX20190002.m3u8", player.jzDataSource.getCurrentUrl());
            buttons.getChildAt(0).performClick();
            assertEquals("http://live.farm-iot.example/hls/SX20190001.m3u8", player.jzDataSource.getCurrentUrl());
            // Finishing lets the next pass start a fresh LookCameraActivity through startNext.
            activity.finish();
        }
    }
}
