/*
 * Host table for the m-api environment, saved under m_api_host; the registry's isPreview reads
 * this environment's name.
 */
package api.env

class MApiEnvironment : ApiEnvironment(){
    override val spKey: String get() = "m_api_host"
    override val envHosts = mutableMapOf(
        "online" to "mapi.appservice.example",
        "test" to "test-mapi.appservice.example",
        "preview" to "pre-mapi.appservice.example"
    )

    companion object {

    }
}
