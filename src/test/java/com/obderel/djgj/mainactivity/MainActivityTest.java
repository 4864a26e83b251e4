/*
 * Tests an activity in this package that lists the first page of news in a ListView with rows of
 * different layouts: a pinned row with an image, a plain row with a title and an author, and a
 * video row holding a JCVideoPlayerStandard.
 */
package com.obderel.djgj.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obderel.djgj.R;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MainActivityTest extends AppTestCase {

    @Test
    public void newsListShowsTheFirstPageInItsRowKinds() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // Waits until the adapter holds all 10 items of the first page.
        idleUntil(() -> rows.getAdapter().getCount() == 10);
        ListAdapter adapter = rows.getAdapter();

        // getView with a null convertView inflates a fresh row for that position, whether or not
        // the ListView has laid it out.
        View pinned = adapter.getView(0, null, rows);
        // endsWith is used because the pinned row's title has text before the news title.
        assertTrue(text(pinned, R.id.text_title).endsWith("农业农村部：今年蛋鸡存栏保持高位"));
        assertTrue(pinned.findViewById(R.id.image_one) != null);
        View plain = adapter.getView(2, null, rows);
        assertEquals("夏季蛋鸡防暑降温的五个要点", text(plain, R.id.text_title));
        assertEquals("养殖技术部", text(plain, R.id.text_name));
        View video = adapter.getView(8, null, rows);
        assertTrue(video.findViewById(R.id.player_list_video) instanceof JCVideoPlayerStandard);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
