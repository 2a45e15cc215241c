// Stand-in for the Tencent search SDK's BaseObject, written from the app's call sites: the type TencentSearch hands
// its listeners (a Geo2AddressResultObject or a SuggestionResultObject).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
