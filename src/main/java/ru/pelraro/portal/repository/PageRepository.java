package ru.pelraro.portal.repository;

/**
 * The favorite pages store as PageRepositoryImpl names it. Its contract is MailRepository's, the
 * type the interactors and Koin definitions use, so one implementation serves both names.
 */
public interface PageRepository extends MailRepository {
}
