/*
 * Response model parameterizing BaseModel with TrainingBannerBean; it declares no members itself.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.cardinflate.data.model.TrainingBannerBean;

public class BannerResponse extends BaseModel<TrainingBannerBean> {
}
