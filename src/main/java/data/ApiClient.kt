package data

/**
 * The app's server-call runner under the name CarneFetchCoroutine gives it (`ApiClient.request`,
 * `ApiClient.errorMessage`): app.support2's CoroutineRunner.
 */
typealias ApiClient = app.support2.CoroutineRunner
