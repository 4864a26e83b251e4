/*
 * Workspace presenter that only keeps the Context it is given in its constructor.
 */
package com.obderel.module_workspace.fragment.workspace;

import android.content.Context;

public class WorkSpaceFragmentPre extends WorkSpaceFragmentCon.Presenter {

    private Context context;

    public WorkSpaceFragmentPre(Context context) {
        this.context = context;
    }
}
