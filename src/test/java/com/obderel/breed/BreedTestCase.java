package com.obderel.breed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obderel.lib_common.bean.breed.BreedBeanSP;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;
import com.obderel.server.BreedState;
import com.obderel.server.Store;
import com.obderel.testing.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Breeding screens: a user who bought breeding management, with the house picked in 功能区
 * (as BreedMainActivity and FunctionalFragment leave the saved breed settings), and the taps the
 * record screens need (pickers, confirm dialogs, forms).
 */
public abstract class BreedTestCase extends AppTestCase {

    /** The houses of data.json used here: id, name, area id, area name (farm 5 兴旺蛋鸡场, company 1). */
    protected static final String[] LAYING = {"11", "1号舍", "51", "产蛋区"};
    protected static final String[] EMPTY = {"12", "2号舍", "51", "产蛋区"};

    protected Store.User user;

    /** Signs in a breeding customer and picks the house, as the 功能区 pickers leave it. */
    protected Store.User enter(String phone, String[] house) {
        user = signIn(phone);
        user.breedPaid = true;
        BreedBeanSP bean = SharesPreferencesConfig.getBreedBean();
        bean.setToken(user.breedToken);
        bean.setCreate_by(String.valueOf(user.uid));
        bean.setIs_admin("1");
        bean.setIs_group("0");
        bean.setIs_report("1");
        bean.setCompany_id("1");
        bean.setCompany_name("华禽蛋鸡养殖公司");
        bean.setFarm_id("5");
        bean.setFarm_name("兴旺蛋鸡场");
        bean.setBatch_id(house[0]);
        bean.setBatch_name(house[1]);
        bean.setArea_id(house[2]);
        bean.setArea_name(house[3]);
        SharesPreferencesConfig.setBreedBean(bean);
        return user;
    }

    /** Starts the screen with the extras its route takes (type, and bean or id). */
    protected static <T extends Activity> T open(Class<T> type, String mode, String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (mode != null) {
            intent.putExtra("type", mode);
        }
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as the user makes it, however soon after the last one. */
    protected static void click(View view) throws Exception {
        allowFastClick();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((InputEditTextView) activity.findViewById(id)).getEditText().setText(text);
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view instanceof InputEditTextView) {
            return ((InputEditTextView) view).getTitleText();
        }
        return view instanceof SelectTextView ? ((SelectTextView) view).getTitleText() : ((TextView) view).getText().toString();
    }

    /** Lets the screen's calls come back: none of its loading dialogs is left showing. */
    protected static void settle(Activity screen) {
        idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing() && ownedBy(d.getContext(), screen)));
    }

    private static boolean ownedBy(Context context, Activity screen) {
        return context == screen || context instanceof ContextWrapper && ownedBy(((ContextWrapper) context).getBaseContext(), screen);
    }

    /** Once the screen's lists are in, opens the picker of the view (the first one with this id) and chooses the rows. */
    protected static void choose(Activity screen, int id, String... labels) throws Exception {
        settle(screen);
        click(screen, id);
        pick(labels);
    }

    /** Chooses the rows showing these texts, one per level, in the open picker, then 确定. */
    protected static void pick(String... labels) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<ListView> levels = new ArrayList<>();
        lists(dialog.getWindow().getDecorView(), levels);
        for (int level = 0; level < labels.length; level++) {
            ListView list = levels.get(level);
            boolean found = false;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (String.valueOf(list.getAdapter().getItem(i)).contains(labels[level])
                        || labels[level].equals(name(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, i);
                    found = true;
                }
            }
            assertTrue("the picker offers no " + labels[level], found);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(Object item) {
        return item instanceof com.contrarywind.interfaces.IPickerViewData
                ? ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private static void lists(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Sets the open date picker to the day and answers 确定 (month from 1). */
    protected static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers 确定 in the open confirm dialog. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.obderel.lib_common.R.id.text_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The records the breeding host keeps, of one type. */
    protected static List<BreedState.Doc> docs(String type) {
        List<BreedState.Doc> out = new ArrayList<>();
        for (BreedState.Doc doc : server.store().state(BreedState.class).docs) {
            if (doc.type.equals(type)) {
                out.add(doc);
            }
        }
        return out;
    }
}
