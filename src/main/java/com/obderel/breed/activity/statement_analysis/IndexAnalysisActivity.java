/*
 * Shows an indicator analysis screen with a tab strip of four titles above a WebView that loads a
 * line-chart page for the current farm and batch. init reads farm_id and batch_id from the stored
 * breed bean, builds the tabs, then loads chart type "1". Each later tab selection reloads the
 * WebView with a type equal to the tab position plus one. setTextColor is shared by tab creation
 * and the selection listener; it labels each custom tab view and toggles its selected state.
 */
package com.obderel.breed.activity.statement_analysis;

import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.breed.R;
import com.obderel.breed.base.BaseActivity;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * description:指标分析
 */
public class IndexAnalysisActivity extends BaseActivity {
    private TitleView mTitleView;
    private WebView webView;
    private TabLayout tablayout;

    /**
     * Tab labels in display order. Index i requests chart type i+1 in updateWebView, so reordering
     * this array changes which chart each tab asks for.
     */
    private String[] titles={"死淘分析","体重分析","产蛋分析","耗料分析"};
    private String farm_id;
    private String batch_id;

    @Override
    public int getLayoutId() {
        return R.layout.breed_activity_index_analysis;
    }

    @Override
    public void init() {
        mTitleView=findViewById(R.id.title_view);
        tablayout=findViewById(R.id.tabs);
        webView=findViewById(R.id.webview);
        mTitleView.setLeftFinish(this);
        mTitleView.setTitleText("指标分析");
        // Both ids are read once, before initTab and updateWebView, which put them into every URL.
        // A change to the stored breed bean while this screen is open is not picked up.
        farm_id=SharesPreferencesConfig.getBreedBean().getFarm_id();
        batch_id=SharesPreferencesConfig.getBreedBean().getBatch_id();
        initTab();
        // The first chart is loaded directly here. The tabs are added before the listener is
        // registered, so no selection callback runs for tab 0.
        updateWebView("1");
    }

    //显示折线图
    private void updateWebView(String type) {
        try {
            // Only the header token is URL-encoded; farm_id, batch_id and type are appended as
            // they are. If encoding throws, the stack trace is printed and the WebView keeps its
            // previous page.
            String breedHeader = URLEncoder.encode(ServerUtils.getBreedHeader(), "UTF-8");
            String baseUrl = "https://api.breed-app.example/homeAnalysis"+"?farm_id="+farm_id+"&batch_id="+batch_id+"&type="+type;
            String url = baseUrl+"&token="+breedHeader;
            // The logged string is baseUrl, so the token parameter does not appear in the log.
            LogUtil.e("指标分析-折线图："+baseUrl);
            WebViewUtil.initWebView(this,webView,url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void initTab() {
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.breed_chart_tab, null);
            // Only index 0 starts highlighted, which matches the type "1" chart loaded in init.
            setTextColor(view,i,(i==0));
            tablayout.addTab(tablayout.newTab().setCustomView(view));
        }
        //标签选中监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了===="+tab.getPosition());
                // Example: selecting the third tab (position 2) highlights its label, shows a
                // toast and requests type "3".
                setTextColor(tab.getCustomView(),tab.getPosition(),true);
                ToastUtil.initToast("刷新折线图");
                updateWebView(""+(tab.getPosition()+1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中===="+tab.getPosition());
                setTextColor(tab.getCustomView(),tab.getPosition(),false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab only logs; the chart is not reloaded.
                LogUtil.i("======我再次被选中===="+tab.getPosition());
            }
        });
    }

    private void setTextColor(View view, int position, boolean isSelect){
        // Null views are ignored. The inflated tab root must itself be a TextView for the title
        // and selected state to be applied.
        if (view!=null&&view instanceof TextView){
            TextView tab_item_tv=view.findViewById(R.id.tab_item_tv);
            tab_item_tv.setText(titles[position]);
            tab_item_tv.setSelected(isSelect);
        }
    }
}
