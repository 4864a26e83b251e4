/*
 * Opens the farm list from the course home and checks that its rows alternate layouts: rows 0 and
 * 2 use the right-hand layout and row 1 the left-hand one.
 */
package com.obderel.module_videocourse.activity.gochickfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.VideoTestCase;

import org.junit.Test;

public class GoChickFarmActivityTest extends VideoTestCase {

    @Test
    public void farmsAlternateRightAndLeftRows() {
        home().findViewById(R.id.ll_chicken).performClick();
        GoChickFarmActivity farms = startNext(GoChickFarmActivity.class);
        RecyclerView list = farms.findViewById(R.id.recycler_view);
        showRows(list, 3);
        assertEquals("企业名称：正定县丰禾蛋鸡养殖场", text(list, 0, R.id.right_content_one));
        assertEquals("养殖规模：存栏12万只", text(list, 0, R.id.right_size));
        assertEquals("山东 潍坊", text(list, 1, R.id.left_pos));
        // A left-layout row has no right-hand views, so that lookup returns null.
        assertNull(row(list, 1).findViewById(R.id.right_pos));
        assertEquals("合作社统一防疫、统一销售", text(list, 2, R.id.right_title));
    }
}
