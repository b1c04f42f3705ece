/*
 * Network client that keeps the base setup, with timeout set to 15.
 */
package app.digital.net

import com.sydetra.busi.digital.bean.DigitalBasicConfig

class DefaultTimeoutClient(config: DigitalBasicConfig) : BaseNetClient(config) {

    override val timeout: Long = 15L

}
