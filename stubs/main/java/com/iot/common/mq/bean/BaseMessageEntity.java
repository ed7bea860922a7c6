package com.iot.common.mq.bean;

import java.io.Serializable;

/**
 * Stand-in for the base message class of the maker's MQ common library, which no
 * registry serves. Nothing here calls a member of it, so it declares none.
 */
public class BaseMessageEntity implements Serializable {
}
