/*
 * Reads the response to the request through the API client's router.
 */
package unnamed

suspend fun requestDispatchJob(apiClient: ApiClient, request: RpcRequest, key: String) = apiClient.router.readResponse(request)
