/*
 * Drives the feedback screen opened from the personal-center tab. The first test picks one of six
 * category radio buttons, types a title, description and phone, submits, and checks what the
 * server state stored. The second test walks the validation order: each submit tap reports the
 * first empty field, and that step then fills it. It also checks the 200-character cap on the
 * description. The radio helper reads a button out of the grid's view holder.
 */
package com.obderel.module_personalcenter.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.server.PersonalState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends PersonalTestCase {

    @Test
    public void sendsTheChosenCategoryAndCloses() {
        FeedbackActivity screen = fromTab(R.id.my_feedback_ll, FeedbackActivity.class);
        RecyclerView grid = screen.findViewById(R.id.radio_rv);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Position 0 starts checked and tapping position 2 clears it, so the grid acts as a
        // single-choice group.
        assertTrue(radio(grid, 0).isChecked());
        tap(radio(grid, 2));
        assertTrue(radio(grid, 2).isChecked());
        assertFalse(radio(grid, 0).isChecked());

        type(screen, R.id.title_edt, "鸡舍温度");
        type(screen, R.id.describe_edt, "夏天 温度 太高");
        // The spaces typed into the description are dropped, leaving six characters, which is the
        // 6 in the counter below.
        assertEquals("夏天温度太高", text(screen, R.id.describe_edt));
        assertEquals("(6/200)", text(screen, R.id.count_tv));
        type(screen, R.id.phone_edt, "13600001111");
        tap(screen, R.id.submit_btn);
        assertEquals("非常感谢您的反馈，我们会努力做得更好！", ShadowToast.getTextOfLatestToast());

        idleUntil(screen::isFinishing);
        PersonalState.Feedback sent = state().feedback.get(0);
        // The radio at position 2 is stored under the category label asserted here.
        assertEquals("建议", sent.category);
        assertEquals("鸡舍温度", sent.title);
        assertEquals("夏天温度太高", sent.content);
        assertEquals("13600001111", sent.phone);
    }

    @Test
    public void checksTitleThenDescriptionThenPhoneAndKeeps200Characters() {
        FeedbackActivity screen = fromTab(R.id.my_feedback_ll, FeedbackActivity.class);
        // Each row holds a view id as text, the value to type, and the toast expected while that
        // field is still empty. The ids become strings so all three fit one String array, and they
        // are parsed back inside the loop.
        String[][] steps = {
                {R.id.title_edt + "", "鸡舍温度", "请填写反馈标题！"},
                {R.id.describe_edt + "", "温度太高", "请详细描述您遇到的问题，或留下您的宝贵意见或建议，我们会认真评估！"},
                {R.id.phone_edt + "", "13600001111", "请填写您的联系方式，以便与您及时沟通！"}};
        // The tap comes before the fill, so each toast must name the field still empty, proving
        // title, description and phone are checked in that order.
        for (String[] step : steps) {
            tap(screen, R.id.submit_btn);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            type(screen, Integer.parseInt(step[0]), step[1]);
        }
        // The failed submits store nothing. After the loop every field is filled, but submit is
        // never tapped again.
        assertTrue(state().feedback.isEmpty());

        StringBuilder long201 = new StringBuilder();
        for (int i = 0; i < 201; i++) {
            long201.append('蛋');
        }
        type(screen, R.id.describe_edt, long201.toString());
        assertEquals("您的描述不能超过200字哦~", ShadowToast.getTextOfLatestToast());
        // 201 characters are typed. The field keeps the first 200, shows a warning, and the
        // counter shows the full cap.
        assertEquals(200, text(screen, R.id.describe_edt).length());
        assertEquals("(200/200)", text(screen, R.id.count_tv));
    }

    private static RadioButton radio(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this helper relies on the row at that position being bound.
        return (RadioButton) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radio_rb);
    }
}
