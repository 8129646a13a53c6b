/*
 * Yields a ServiceResult, or signals failure by throwing ServiceException.
 */
package results;

import app.media.ServiceException;
import app.media.ServiceResult;

public interface ResultSupplier {
    ServiceResult getResult() throws ServiceException;
}
