/*
 * Inflates the workspace screen, paints its status bar placeholder white, and wires two entry
 * tiles that open other screens through ARouter routes. Both tiles first check the stored user's
 * login flag and send a logged-out user to the login route. The breed tile also requires the
 * stored breed flag to equal "1". It then opens the breed web view with the user's ticket appended
 * to its URL, and otherwise it shows a toast. The IoT tile needs only the login.
 */
package com.obderel.module_workspace.fragment.workspace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.module_workspace.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class WorkSpaceFragment extends RxFragment {

    private LinearLayout searchLl;
    private RelativeLayout title_view_rl;
    /**
     * Placeholder view at the top of the layout that StatusBarUtil colors in place of the system
     * status bar.
     */
    private View bar;
    private LinearLayout breed_ll, iot_ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.work_fragment_workspace, container, false);
        init(view);

        return view;
    }

    /**
     * Must run after inflation, since every lookup searches the inflated view passed in.
     */
    public void init(View view) {
        bar = view.findViewById(R.id.view_status_bar);
        searchLl = (LinearLayout) view.findViewById(R.id.search_ll);
        title_view_rl = (RelativeLayout) view.findViewById(R.id.title_view_rl);
        breed_ll = (LinearLayout) view.findViewById(R.id.breed_ll);
        breed_ll = (LinearLayout) view.findViewById(R.id.breed_ll);
        iot_ll = (LinearLayout) view.findViewById(R.id.iot_ll);
        StatusBarUtil.setStatusBar(getActivity(), bar, getResources().getColor(R.color.white), true);

        breed_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The user bean is read again on each tap, so a login made after this fragment was
                // created is picked up without rebuilding the listeners.
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    //是否购买了养殖管理系统
                    if ("1".equals(SharesPreferencesConfig.getUserBean().getUserBreed())) {
                        // The URL is built from the current ticket at tap time, so it always
                        // carries the ticket of the user logged in at that moment.
                        ARouter.getInstance().build("/common/BreedManagerWebViewActivity")
                                .withString("title", "养殖管理系统")
                                .withString("url", "http://breedh5.example/mobile/#/index/" + SharesPreferencesConfig.getUserBean().getUserTicket())
                                .navigation();
                    } else {
                        ToastUtil.initToast("您还未购买养殖管理系统~");
                    }
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });

        // Unlike the breed tile, this entry checks only the login flag and has no purchase check.
        iot_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    ARouter.getInstance().build("/iot/IOTMainActivity").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        });
    }
}
