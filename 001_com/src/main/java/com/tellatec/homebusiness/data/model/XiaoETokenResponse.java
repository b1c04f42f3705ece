/*
 * Response model parameterizing BaseModel with XiaoeTokenBean; it adds no members itself.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class XiaoETokenResponse extends BaseModel<XiaoeTokenBean> {
}
