// Stands in for the push SDK's transport message, the type a request or a reply of the push connection has.
package cn.jpush.network.protocol.transport;

public abstract class BaseMessage {
}
