/*
 * Mutable holder of policy fields, all defaulting to zero or empty text; toString prints only
 * pageUrl.
 */
package com.belvirel.zhuanpan.entity

class PolicyInfoObjModel {
    public var id = 0;
    public var privUid = ""
    public var privContent = ""
    public var channelId = ""
    public var channelName = ""
    public var channelType = ""
    public var pageUrl = ""
    public var createDate = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
