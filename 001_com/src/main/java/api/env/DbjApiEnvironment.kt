/*
 * Host table for the dbj-api environment, saved under api_host; here test and preview share one
 * host.
 */
package api.env

class DbjApiEnvironment : ApiEnvironment() {

    override val spKey: String get() = "api_host"


    override val envHosts = mutableMapOf(
        "online" to "api.appservice.example",
        "test" to "test-api.appservice.example",
        "preview" to "test-api.appservice.example"
    )

    companion object {

    }
}
