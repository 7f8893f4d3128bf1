package deposit

/**
 * The deposit API; no caller sends a request through it yet.
 */
interface DepositService
