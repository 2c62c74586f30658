// Lines of ResolveRouteJob.kt (the end of the route change's job, after the route is counted): they call
// loadRouteTitle, which no file declares, with the route's filled-in path, and no file shows what it does with it.
package unnamed

/*
    withContext(Dispatchers.IO) {
        loadRouteTitle(context, displayName)
    }
*/
