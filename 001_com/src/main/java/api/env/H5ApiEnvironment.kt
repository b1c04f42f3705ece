/*
 * Host table for the h5-api environment, saved under h5_host, with a separate host for each of the
 * three environments.
 */
package api.env

class H5ApiEnvironment:ApiEnvironment() {
    override val spKey: String get() = "h5_host"

    override val envHosts = mutableMapOf(
        "online" to "m.appservice.example",
        "test" to "test-m.appservice.example",
        "preview" to "pre-m.appservice.example"
    )

    companion object {

    }
}
