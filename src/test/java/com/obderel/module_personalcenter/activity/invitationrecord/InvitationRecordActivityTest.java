/*
 * Checks the invitation records list reached from the invite-friends screen, and where each record
 * leads. A points claim is added straight to the server state beside the existing fixture data,
 * giving two rows. The physical-prize row opens the logistics screen with its image and tracking
 * steps. The points row opens the claim detail, which shows the stored time.
 */
package com.obderel.module_personalcenter.activity.invitationrecord;

import static org.junit.Assert.assertEquals;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.integralreceivedetails.IntegralReceiveDetailsActivity;
import com.obderel.module_personalcenter.activity.invitefriends.InviteFriendsActivity;
import com.obderel.module_personalcenter.activity.logisticsdetail.LogisticsDetailActivity;
import com.obderel.server.PersonalState;

import org.junit.Test;

public class InvitationRecordActivityTest extends PersonalTestCase {

    @Test
    public void recordsOpenTheShippingOrTheClaimDetail() {
        signIn("13800138000");
        // This hand-built claim has prizeId 1, which shows as the points prize on row 0. Its
        // createTime is read back unchanged on the detail screen.
        PersonalState.Claim points = new PersonalState.Claim();
        points.id = "77";
        points.phone = "13800138000";
        points.prizeId = "1";
        points.createTime = "2026-12-15 10:00:00";
        state().claims.add(points);
        InviteFriendsActivity invite = fromTab(R.id.my_shareapp_ll, InviteFriendsActivity.class);
        tap(invite, R.id.right_layout);
        InvitationRecordActivity records = startNext(InvitationRecordActivity.class);
        // The second row belongs to a prize claimed by inviting five people.
        idleUntil(() -> rows(records, R.id.rv_record) == 2);
        assertEquals("500积分", text(row(records, R.id.rv_record, 0), R.id.tv_prize_name));
        assertEquals("邀请5人领取", text(row(records, R.id.rv_record, 1), R.id.tv_people_num));

        // The same tv_logistics view leads to different screens by prize type: row 1 opens
        // logistics, row 0 opens the claim detail.
        tap(row(records, R.id.rv_record, 1).findViewById(R.id.tv_logistics));
        LogisticsDetailActivity shipping = startNext(LogisticsDetailActivity.class);
        assertEquals("https://img.farmapp.example/prize/handbook.png", shipping.getIntent().getStringExtra("imgUrl"));
        // Tracking steps load after the screen starts, so all five rows are waited for. Only then
        // are the status, carrier and number fields and the step at row 0 read.
        idleUntil(() -> rows(shipping, R.id.rv) == 5);
        assertEquals("已签收", text(shipping, R.id.tv1));
        assertEquals("顺丰速运", text(shipping, R.id.tv2));
        assertEquals("SF1029384756102", text(shipping, R.id.tv3));
        assertEquals("已签收，签收人：本人", text(row(shipping, R.id.rv, 0), R.id.tv_title));

        // The records screen is still the one under test here, so its rows can be tapped again
        // after the logistics screen was started.
        tap(row(records, R.id.rv_record, 0).findViewById(R.id.tv_logistics));
        IntegralReceiveDetailsActivity detail = startNext(IntegralReceiveDetailsActivity.class);
        assertEquals("500积分", text(detail, R.id.integral_tv));
        assertEquals("https://img.farmapp.example/prize/points500.png", detail.getIntent().getStringExtra("imgUrl"));
        // Exactly one received row is expected, matching the single points claim added at the
        // start.
        idleUntil(() -> rows(detail, R.id.record_recyclerview) == 1);
        assertEquals("2026-12-15 10:00:00", text(row(detail, R.id.record_recyclerview, 0), R.id.received_time_tv));
    }
}
