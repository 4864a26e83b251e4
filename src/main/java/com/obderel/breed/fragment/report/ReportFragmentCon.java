/*
 * Declares the empty view and presenter contracts that pair ReportFragment with ReportFragmentPre.
 */
package com.obderel.breed.fragment.report;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface ReportFragmentCon {

    interface View extends BaseViewImp{


    }
    abstract class Presenter extends BasePresenter<View> {

    }

}
