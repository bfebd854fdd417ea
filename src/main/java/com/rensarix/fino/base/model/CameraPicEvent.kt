/*
 * Carries a picture path, which may be null and must be checked.
 */
package com.rensarix.fino.base.model

class CameraPicEvent(var path:String?)
