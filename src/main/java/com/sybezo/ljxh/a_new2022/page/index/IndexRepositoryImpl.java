/*
 * Implements the index repository contract without declaring any members.
 */
package com.sybezo.ljxh.a_new2022.page.index;

public class IndexRepositoryImpl implements IndexAcContract.IRepository {

}
