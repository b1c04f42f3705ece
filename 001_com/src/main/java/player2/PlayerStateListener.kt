/*
 * Callback that receives a Boolean setPause flag for a change of player state.
 */
package player2

interface PlayerStateListener{
    fun changePlayerState(setPause:Boolean)
}
