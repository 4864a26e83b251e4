/*
 * Covers the invite-friends screen for two users. One user has enough invitees to unlock the first
 * prize; the other has not reached it. The first test checks the four prizes, the claim button's
 * text and enabled state as prizes are selected, the feed of others' claims, the masked invitee
 * list, the share dialog and the link to records. The second test shows the server still refuses a
 * claim sent past the disabled button. The open helper waits for both lists to load.
 */
package com.obderel.module_personalcenter.activity.invitefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.module_personalcenter.activity.invitationrecord.InvitationRecordActivity;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteFriendsActivityTest extends PersonalTestCase {

    @Test
    public void showsPrizesProgressClaimsAndInviteesAndSharesTheInvitation() {
        signIn("13800138000");
        InviteFriendsActivity screen = open();
        assertEquals("500积分", text(row(screen, R.id.rv_gift, 0), R.id.tv_title));
        // Six invitees reach the first prize, so the button offers to claim it and is enabled.
        assertEquals("6人", text(screen, R.id.tv_invite_num));
        assertEquals("立即领取", text(screen, R.id.tv_num));
        assertTrue(screen.findViewById(R.id.tv_num).isEnabled());
        // Selecting the fourth prize, which needs twenty invitees, turns the button into a
        // disabled requirement label.
        tap(row(screen, R.id.rv_gift, 3));
        assertEquals("邀请20人可领取", text(screen, R.id.tv_num));
        assertFalse(screen.findViewById(R.id.tv_num).isEnabled());

        assertEquals("用户158****1234领取【鸡舍电子温湿度计】", text(row(screen, R.id.auto_poll_recycler, 0), R.id.tv_title));
        assertEquals(6, rows(screen, R.id.rv_record));
        // Phone numbers in the invitee list keep the first three and last four digits, with the
        // middle masked.
        assertEquals("137****1111", text(row(screen, R.id.rv_record, 0), R.id.tv_phone));
        // With six rows present, the no-data note stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());

        tap(screen, R.id.tv_invite);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        // Item 2 of the share dialog is chosen. The confirming toast is compared word for word,
        // leading space included.
        shadowOf(share).clickOnItem(2);
        assertEquals(" 微信分享成功啦", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.right_layout);
        startNext(InvitationRecordActivity.class);
    }

    @Test
    public void aPrizeNotYetReachedCannotBeClaimed() {
        Store.User user = signIn("13900139000");
        InviteFriendsActivity screen = open();
        // This user needs three invitees for the first prize and has one, so the button is
        // disabled.
        assertEquals("邀请3人可领取", text(screen, R.id.tv_num));
        assertFalse(screen.findViewById(R.id.tv_num).isEnabled());
        assertEquals(1, rows(screen, R.id.rv_record));

        // even asked directly, the server keeps the prize
        tap(screen, R.id.tv_num);
        // The claim page still opens from the disabled button, which lets the request be sent
        // anyway.
        InvitationConfirmationActivity claim = startNext(InvitationConfirmationActivity.class);
        tap(claim, R.id.receive_tv);
        settle();
        // Nothing is stored, the score stays 0 and the page stays open, so the refusal comes from
        // the server side.
        assertTrue(state().claims.isEmpty());
        assertEquals(0, user.score);
        assertFalse(claim.isFinishing());
    }

    private static InviteFriendsActivity open() {
        InviteFriendsActivity screen = fromTab(R.id.my_shareapp_ll, InviteFriendsActivity.class);
        // Both the four prizes and at least one feed item must be present, since the tests read
        // rows from each at once.
        idleUntil(() -> rows(screen, R.id.rv_gift) == 4 && rows(screen, R.id.auto_poll_recycler) > 0);
        return screen;
    }
}
