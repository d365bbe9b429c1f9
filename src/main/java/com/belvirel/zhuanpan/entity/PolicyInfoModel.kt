/*
 * Holds a code, a message and a nested PolicyInfoObjModel, each defaulted so none is null.
 */
package com.belvirel.zhuanpan.entity

class PolicyInfoModel {
    public var code: Int = 0
    public var msg: String = ""
    public var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}
