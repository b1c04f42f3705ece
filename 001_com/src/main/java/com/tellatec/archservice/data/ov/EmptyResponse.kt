/*
 * Response model with no fields of its own, parameterized on itself for BaseModel.
 */
package com.tellatec.archservice.data.ov

class EmptyResponse : BaseModel<EmptyResponse>() {
}
