/*
 * Contract pairing an empty workspace view interface with an abstract presenter typed to that
 * view.
 */
package com.obderel.module_workspace.fragment.workspace;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface WorkSpaceFragmentCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
