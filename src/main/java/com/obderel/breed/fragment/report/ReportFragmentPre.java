/*
 * Report presenter that only stores the context passed by ReportFragment's createPresenter.
 */
package com.obderel.breed.fragment.report;

import android.content.Context;

public class ReportFragmentPre extends ReportFragmentCon.Presenter{

    private Context context;
    public ReportFragmentPre(Context context){
        this.context = context;
    }

}
