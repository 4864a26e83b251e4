/*
 * Shows a shop entry screen in a lazily initialised fragment. init looks up its views, colours the
 * status bar white and wires a click handler on one entry. Clicking that entry opens a web view
 * activity through ARouter when the stored user is logged in, and opens the login screen
 * otherwise. The presenter adds nothing beyond its base.
 */
package com.obderel.module_shopingmall.fragment.shoppingmall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.obderel.module_shopingmall.R;

public class ShoppingMallFragment extends BaseLazyFragment<ShoppingMallFragmentCon.View,
        ShoppingMallFragmentCon.Presenter> implements ShoppingMallFragmentCon.View{
    private LinearLayout searchLl;
    private RelativeLayout title_view_rl;
    /**
     * Placeholder view under the status bar, which StatusBarUtil colours in init.
     */
    private View bar;
    private LinearLayout breed_ll;//养殖助手

    public ShoppingMallFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment_shopingmall;
    }

    @Override
    public ShoppingMallFragmentCon.Presenter createPresenter() {
        return new ShoppingMallFragmentPre(mContext);
    }

    @Override
    public ShoppingMallFragmentCon.View createView() {
        return this;
    }

    @Override
    public void init(View view) {

       bar  = view.findViewById(R.id.view_status_bar);
        searchLl = (LinearLayout) view.findViewById(R.id.search_ll);
        title_view_rl = (RelativeLayout) view.findViewById(R.id.title_view_rl);
        breed_ll = (LinearLayout) view.findViewById(R.id.breed_ll);
        breed_ll = (LinearLayout) view.findViewById(R.id.breed_ll);

        //设置状态栏颜色
        StatusBarUtil.setStatusBar(getActivity(), bar, getResources().getColor(R.color.white),
                true);
        // The login state is read at click time rather than in init, so a login completed after
        // this fragment was created is seen on the next click.
        breed_ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (SharesPreferencesConfig.getUserBean().getUserLogin()) {
                    String destUrl ="http://mall.example/#?username="+
                            SharesPreferencesConfig.getUserPreferences().getString("USER_NAME","")+
                            "&password="+ SharesPreferencesConfig.getUserPreferences().getString("PASSWORD","");
                    // Routes to the common web view activity, passing the title and the built URL
                    // as string extras.
                    ARouter.getInstance()
                            .build("/common/BreedManagerWebViewActivity")
                            .withString("title", "商城")
                            .withString("url", destUrl)
                            .navigation();
                } else {
                    // When not logged in, only the login screen opens; the shop page is not opened
                    // automatically after login.
                    ARouter.getInstance()
                            .build("/login/LoginActivity")
                            .navigation();
                }
            }
        });
    }

}
