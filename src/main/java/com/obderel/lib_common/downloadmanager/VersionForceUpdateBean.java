package com.obderel.lib_common.downloadmanager;

public class VersionForceUpdateBean {
}
