/*
 * Single-method callback that receives one ChannelRecord result.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(ChannelRecord channelRecord);
}
