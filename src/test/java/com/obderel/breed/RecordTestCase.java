package com.obderel.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.interfaces.IPickerViewData;
import com.obderel.breed.activity.BreedMainActivity;
import com.obderel.lib_common.view.TitleView;
import com.obderel.server.BreedState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Breeding records reached as a user reaches them: breeding management opened from the
 * workbench, an item of its 功能区 menu, the record list, and its detail screen.
 */
public abstract class RecordTestCase extends BreedTestCase {

    protected interface Form<D> {
        void fill(D form) throws Exception;
    }

    /** Opens breeding management, picks the house in 功能区 when given, taps the menu item; the list it opens. */
    protected static <L extends Activity> ActivityController<L> fromMenu(String house, String item, Class<L> type) throws Exception {
        ARouter.getInstance().build("/breed/BreedMainActivity").navigation();
        BreedMainActivity main = startNext(BreedMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        idleUntil(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("功能区".equals(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv)).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        if (house != null) {
            idleUntil(() -> frame() && !text(main, R.id.select_batch_tv).isEmpty());
            choose(main, R.id.select_batch_tv, house);
        }
        RecyclerView menu = main.findViewById(R.id.router_Recyclerview);
        settle(main);
        idleUntil(() -> frame() && menu.getAdapter().getItemCount() > 0);
        for (int i = 0; find(menu, item) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            frame();
        }
        View cell = find(menu, item);
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        click(cell);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * A record's round trip from its list, which first shows what the house has (its empty view when
     * nothing): 新增, filled and saved; the new row in the list (label field of the record, after
     * the screen resumes) and no empty view; opened (with the bill number the form showed),
     * changed and saved; opened (the bill number kept) and deleted; the list as it was.
     */
    protected static <D extends Activity> void roundTrip(ActivityController<? extends Activity> list, Class<D> detail,
            String type, String label, Form<D> add, Form<D> edit, Predicate<BreedState.Doc> edited) throws Exception {
        roundTrip(list, detail, () -> docs(type), doc -> doc.get(label), add, edit, edited);
    }

    /** The same, for any records the host keeps (records() in the order kept, label() as listed). */
    protected static <D extends Activity, K> void roundTrip(ActivityController<? extends Activity> list, Class<D> detail,
            Supplier<List<K>> records, Function<K, String> label, Form<D> add, Form<D> edit, Predicate<K> edited) throws Exception {
        RecyclerView rows = list.get().findViewById(R.id.report_recyclerview);
        View none = list.get().findViewById(R.id.null_rl);
        idleUntil(() -> frame() && (rows.getAdapter().getItemCount() > 0 || none.getVisibility() == View.VISIBLE));
        int listed = rows.getAdapter().getItemCount(), kept = records.get().size();
        D form = add(list, detail);
        String shown = bill(form);
        add.fill(form);
        save(form);
        assertEquals(kept + 1, records.get().size());

        list.pause().resume();
        D changed = openRow(list, detail, "：" + label.apply(records.get().get(kept)));
        assertEquals(View.GONE, none.getVisibility());
        String billed = bill(changed);
        if (!shown.isEmpty()) {
            assertEquals(shown, billed);
        }
        assertEquals("修改", text(changed, R.id.submit_btn));
        edit.fill(changed);
        save(changed);
        assertTrue(edited.test(records.get().get(kept)));

        list.pause().resume();
        D gone = openRow(list, detail, "：" + label.apply(records.get().get(kept)));
        assertEquals(billed, bill(gone));
        click(gone, R.id.del_btn);
        confirm();
        idleUntil(gone::isFinishing);
        assertEquals(kept, records.get().size());
        list.pause().resume();
        idleUntil(() -> frame() && rows.getAdapter().getItemCount() == listed
                && none.getVisibility() == (listed == 0 ? View.VISIBLE : View.GONE));
    }

    /** Taps the list's 新增; the detail screen, loaded. */
    protected static <D extends Activity> D add(ActivityController<? extends Activity> list, Class<D> detail) throws Exception {
        TextView add = ((TitleView) list.get().findViewById(R.id.title_view)).getRightButton();
        assertEquals("新增", add.getText().toString());
        assertTrue(add.isShown());
        click((View) add.getParent());
        return loaded(startNext(detail));
    }

    /** Taps the first list row once it shows the label ending so; the detail screen, loaded. */
    protected static <D extends Activity> D openRow(ActivityController<? extends Activity> list, Class<D> detail, String labelEnd) throws Exception {
        RecyclerView rows = list.get().findViewById(R.id.report_recyclerview);
        idleUntil(() -> frame() && rows.getChildCount() > 0
                && ((TextView) rows.getChildAt(0).findViewById(R.id.label_tv)).getText().toString().endsWith(labelEnd));
        click(rows.getChildAt(0));
        return loaded(startNext(detail));
    }

    /** Lets the form's calls come back, its bill number in when it shows one. */
    private static <D extends Activity> D loaded(D form) {
        View bill = billView(form);
        idleUntil(() -> bill == null || bill.getVisibility() != View.VISIBLE || !bill(form).isEmpty());
        settle(form);
        return form;
    }

    /** Taps save; answers 确定 when the screen asks first; waits for it to close. */
    protected static void save(Activity form) throws Exception {
        click(form, R.id.submit_btn);
        Dialog asked = ShadowDialog.getLatestDialog();
        if (asked != null && asked.isShowing() && asked.findViewById(com.obderel.lib_common.R.id.text_sure) != null) {
            confirm();
        }
        idleUntil(form::isFinishing);
    }

    /** The bill number a detail screen shows (单据号 of item or flat forms), or "" without one. */
    protected static String bill(Activity form) {
        View view = billView(form);
        return view == null ? "" : text(form, view.getId());
    }

    private static View billView(Activity form) {
        View view = form.findViewById(R.id.vbillcode_inputView);
        return view != null ? view : form.findViewById(R.id.document_nur_inputView);
    }

    /** The rows the open picker offers (its first level); the picker is closed. */
    protected static List<String> options() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        dialog.dismiss();
        return out;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets a frame pass, so that new rows are laid out; always true. */
    protected static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
