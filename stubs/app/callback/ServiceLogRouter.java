// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the router of the measurement service's own log.
package app.callback;

import logging.LogRouter;

public class ServiceLogRouter extends LogRouter {
}
